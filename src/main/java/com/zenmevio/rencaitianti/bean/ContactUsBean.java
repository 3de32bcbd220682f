/*
 * Plain holder for contact details: five strings plus a longitude and latitude as doubles, each
 * exposed by a getter and setter that store and return the value unchanged.
 */
package com.zenmevio.rencaitianti.bean;

public class ContactUsBean {

    private String ContactPhone;
    private String ContactFax;
    private String ContactEmail;
    private String ContactZipCode;
    private String ContactAddress;
    /**
     * Coordinates default to 0.0 when never set, which is a real position, so a missing coordinate
     * cannot be told apart from zero by value alone.
     */
    private double Longitude;
    /**
     * The field is spelled latitude while its neighbour is Longitude; code that matches fields by
     * name sees these exact spellings.
     */
    private double latitude;

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getContactFax() {
        return ContactFax;
    }

    public void setContactFax(String ContactFax) {
        this.ContactFax = ContactFax;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String ContactEmail) {
        this.ContactEmail = ContactEmail;
    }

    public String getContactZipCode() {
        return ContactZipCode;
    }

    public void setContactZipCode(String ContactZipCode) {
        this.ContactZipCode = ContactZipCode;
    }

    public String getContactAddress() {
        return ContactAddress;
    }

    public void setContactAddress(String ContactAddress) {
        this.ContactAddress = ContactAddress;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
