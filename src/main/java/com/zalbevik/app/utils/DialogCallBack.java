/*
 * Callback base: subclasses must handle OK; cancel does nothing by default.
 */
package com.zalbevik.app.utils;

abstract public class DialogCallBack {
  public abstract void okPressed();

  void cancelPressed() {

  }
}
