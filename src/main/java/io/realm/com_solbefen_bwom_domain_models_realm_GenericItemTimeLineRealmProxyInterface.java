/*
 * Declares realmGet$/realmSet$ pairs for one timeline entry type whose properties span several
 * kinds of item: message fields, goal fields, exercise audio and steps, knowledge and curiosity
 * ids, media and resource links. Most properties are strings; the exceptions are a date, an int,
 * two flags, the steps and resource lists, and the audio and media references. An implementing
 * class must supply every pair.
 */
package io.realm;

import com.solbefen.bwom.domain.models.realm.ExerciseAudios;
import com.solbefen.bwom.domain.models.realm.Href;
import com.solbefen.bwom.domain.models.realm.Media;
import com.solbefen.bwom.domain.models.realm.Step;

import java.util.Date;

public interface com_solbefen_bwom_domain_models_realm_GenericItemTimeLineRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The message fields hold a title, body, call-to-action text, action, id and type, all as
     * strings.
     */
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$messageBody();
    public void realmSet$messageBody(String value);
    public String realmGet$messageCta();
    public void realmSet$messageCta(String value);
    public String realmGet$messageAction();
    public void realmSet$messageAction(String value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    /**
     * The only date-typed property, held as a java.util.Date.
     */
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * A primitive int, so it cannot be null.
     */
    public int realmGet$free();
    public void realmSet$free(int value);
    public String realmGet$time();
    public void realmSet$time(String value);
    /**
     * Steps is a RealmList of Step objects, as in the exploration interface.
     */
    public RealmList<Step> realmGet$steps();
    public void realmSet$steps(RealmList<Step> value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * References a whole ExerciseAudios object, which in turn holds the intro, position and
     * pattern Audio references.
     */
    public ExerciseAudios realmGet$audio();
    public void realmSet$audio(ExerciseAudios value);
    public String realmGet$shareUrl();
    public void realmSet$shareUrl(String value);
    public String realmGet$positionImg();
    public void realmSet$positionImg(String value);
    /**
     * These goal fields match those in the curiosity and habit interfaces, plus goalShort.
     */
    public String realmGet$goalId();
    public void realmSet$goalId(String value);
    public String realmGet$goalTitle();
    public void realmSet$goalTitle(String value);
    public String realmGet$goalColor();
    public void realmSet$goalColor(String value);
    public String realmGet$goalColorHighlight();
    public void realmSet$goalColorHighlight(String value);
    public String realmGet$goalShort();
    public void realmSet$goalShort(String value);
    public String realmGet$explorationId();
    public void realmSet$explorationId(String value);
    /**
     * A boxed Boolean, so completion may be null, unlike the primitive read flag below.
     */
    public Boolean realmGet$completed();
    public void realmSet$completed(Boolean value);
    public String realmGet$knowledgeId();
    public void realmSet$knowledgeId(String value);
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Order is kept as a String, not as a number, and so is knowOrder further down.
     */
    public String realmGet$order();
    public void realmSet$order(String value);
    public String realmGet$readingTime();
    public void realmSet$readingTime(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$curiosityId();
    public void realmSet$curiosityId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$browserLink();
    public void realmSet$browserLink(String value);
    /**
     * References a single Media object.
     */
    public Media realmGet$media();
    public void realmSet$media(Media value);
    public String realmGet$habitId();
    public void realmSet$habitId(String value);
    public String realmGet$knowOrder();
    public void realmSet$knowOrder(String value);
    public String realmGet$surveyId();
    public void realmSet$surveyId(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$instanceId();
    public void realmSet$instanceId(String value);
    public String realmGet$endpoint();
    public void realmSet$endpoint(String value);
    /**
     * A RealmList of Href objects, whereas browserLink and shareUrl above are plain strings.
     */
    public RealmList<Href> realmGet$resourceUrl();
    public void realmSet$resourceUrl(RealmList<Href> value);
}
