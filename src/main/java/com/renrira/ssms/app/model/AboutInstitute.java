/*
 * Holds the institute profile that Gson fills from the about response; it has getters only, and
 * any key absent from the JSON leaves its field null.
 */
package com.renrira.ssms.app.model;

public class AboutInstitute {

    /**
     * Field names are the JSON keys exactly as written, mixing snake_case and camelCase such as
     * youTubeLink; renaming one makes it silently stay null.
     */
    private String name, website, fb_link, instagram_link, youTubeLink, board, board_title,
            academic_partner_logo, academic_partner_title, address, station, city, state, email,
            phone, mobile, alternate_phones, affiliation_no, school_code;

    public String getName() { return name; }
    public String getWebsite() { return website; }
    public String getFb_link() { return fb_link; }
    public String getInstagram_link() { return instagram_link; }
    public String getYouTubeLink() { return youTubeLink; }
    public String getBoard() { return board; }
    public String getBoard_title() { return board_title; }
    public String getAcademic_partner_logo() { return academic_partner_logo; }
    public String getAcademic_partner_title() { return academic_partner_title; }
    public String getAddress() { return address; }
    public String getStation() { return station; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getMobile() { return mobile; }
    public String getAlternate_phones() { return alternate_phones; }
    public String getAffiliation_no() { return affiliation_no; }
    public String getSchool_code() { return school_code; }
}
