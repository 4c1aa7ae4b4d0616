/*
 * Declares realmGet$/realmSet$ pairs for a habit record (string id, title, description, order,
 * reading time and goal details) plus a primitive completion flag; an implementing class must
 * supply every pair.
 */
package io.realm;

public interface com_solbefen_bwom_domain_models_realm_HabitRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Order is stored as a String rather than a number.
     */
    public String realmGet$order();
    public void realmSet$order(String value);
    public String realmGet$readingTime();
    public void realmSet$readingTime(String value);
    public String realmGet$goalId();
    public void realmSet$goalId(String value);
    public String realmGet$goalTitle();
    public void realmSet$goalTitle(String value);
    public String realmGet$goalColor();
    public void realmSet$goalColor(String value);
    public String realmGet$goalColorHighlight();
    public void realmSet$goalColorHighlight(String value);
    /**
     * A primitive boolean, so completed cannot be null, unlike the boxed flag in the timeline
     * interface.
     */
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
}
