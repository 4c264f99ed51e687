/*
 * A plain holder for one catalogue entry. It has only String fields, even for views and dates, and
 * read-only getters that return them unchanged. It has no setters or constructor arguments, so
 * values enter only through Gson's reflection. The category subclasses add nothing, so every list
 * shares these eleven values.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

/**
 * One catalogue item. Gson fills the fields from the catalogue by their names; the adapters read
 * them through the getters.
 */
public class AllItems {
    private String title;
    private String image;
    private String smallimage;
    private String desc;
    private String url;
    private String time;
    private String company;
    private String language;
    private String genre;
    /**
     * Kept as text, for example "2400" and "2020-04-15" in the test data, so nothing here parses
     * numbers or dates.
     */
    private String views;
    private String releaseDate;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSmallimage() {
        return smallimage;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public String getCompany() {
        return company;
    }

    public String getLanguage() {
        return language;
    }

    public String getGenre() {
        return genre;
    }

    public String getViews() {
        return views;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
