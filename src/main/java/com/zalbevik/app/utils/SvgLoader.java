/*
 * Parses SVG markup from a string, renders it to a Picture and shows it in the ImageView as a
 * PictureDrawable. On a parse error the stack trace is printed and the ImageView keeps its current
 * image.
 */
package com.zalbevik.app.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class SvgLoader {

    public static void loadSvg(String svg, ImageView imageView) {
        SVG svgImage = null;
        try {
            svgImage = SVG.getFromString(svg);
            Drawable drawable = new PictureDrawable(svgImage.renderToPicture());
            imageView.setImageDrawable(drawable);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }
}
