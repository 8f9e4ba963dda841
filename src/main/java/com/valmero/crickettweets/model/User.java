/*
 * Plain data holder for one user row: id, display name, url and favourite flag. DatabaseHelper
 * fills and stores it, and UserAdapter shows it. The id stays 0 until setId is called, as
 * loadUsers does.
 */
package com.valmero.crickettweets.model;

import java.io.Serializable;

public final class User implements Serializable {

    int id;

    String name;

    String url;

    boolean favorite;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final String getName() {

        return name;
    }

    public final void setUrl(String url) {
        this.url = url;

    }

    public final String getUrl() {
        return url;
    }

    public final boolean isFavorite() {

        return this.favorite;
    }

}
