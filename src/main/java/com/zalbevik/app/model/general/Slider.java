package com.zalbevik.app.model.general;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A home banner; the server sends only its image path. Cached in the slider table under a local
 * autoid, which stays 0 until the row is stored.
 */
@Entity(tableName = "slider")
public class Slider {
    @PrimaryKey(autoGenerate = true)
    private long autoid;
    private String image = "";

    public long getAutoid() {
        return autoid;
    }

    public void setAutoid(long autoid) {
        this.autoid = autoid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
