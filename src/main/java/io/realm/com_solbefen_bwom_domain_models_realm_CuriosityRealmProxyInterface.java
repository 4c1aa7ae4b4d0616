/*
 * Declares a realmGet$/realmSet$ pair for each stored curiosity property, so an implementing class
 * must supply every pair, with each getter returning the type its setter takes.
 */
package io.realm;

public interface com_solbefen_bwom_domain_models_realm_CuriosityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$readingTime();
    public void realmSet$readingTime(String value);
    /**
     * The goal fields hold the goal's id, title and two colors as plain strings, not as a
     * reference to a goal object.
     */
    public String realmGet$goalId();
    public void realmSet$goalId(String value);
    public String realmGet$goalTitle();
    public void realmSet$goalTitle(String value);
    public String realmGet$goalColor();
    public void realmSet$goalColor(String value);
    public String realmGet$goalColorHighlight();
    public void realmSet$goalColorHighlight(String value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
}
