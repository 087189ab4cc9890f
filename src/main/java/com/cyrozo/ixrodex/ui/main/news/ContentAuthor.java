/*
 * Plain bean with getter and setter pairs for a news author's name, company, title and profile
 * image; no value is checked, and each field stays null until its setter runs.
 */
package com.cyrozo.ixrodex.ui.main.news;

/**
 * The author of a news item as the author card shows it.
 */
public class ContentAuthor {
    private String name;
    private String company;
    private String title;
    private String profileImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
