/*
 * Plain bean with a country and a city that the event entities store as one JSON value; it has no
 * JPA mapping of its own.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.model.json;

/**
 * Location of an event, stored as JSON.
 */
public class Location {

    private String country;

    private String city;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
