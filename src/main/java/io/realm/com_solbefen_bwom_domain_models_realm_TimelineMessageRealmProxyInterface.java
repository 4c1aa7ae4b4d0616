package io.realm;

/**
 * Declares string-only accessor pairs Realm uses for a timeline message: id, body, type, title,
 * cta, action, goalId and endpoint. TimelineItem refers to this type both through its messages
 * list and through its single sales link.
 */
public interface com_solbefen_bwom_domain_models_realm_TimelineMessageRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$body();
    public String realmGet$type();
    public String realmGet$title();
    public String realmGet$cta();
    public String realmGet$action();
    public String realmGet$goalId();
    public String realmGet$endpoint();
    public void realmSet$id(String value);
    public void realmSet$body(String value);
    public void realmSet$type(String value);
    public void realmSet$title(String value);
    public void realmSet$cta(String value);
    public void realmSet$action(String value);
    public void realmSet$goalId(String value);
    public void realmSet$endpoint(String value);
}
