/*
 * Builds analytics event records through static factories that fill category, action, label,
 * value, parameters, screen, platformId and reported. The factories fall into families by
 * platformId. newEvent, newEventWithValue, newClickEvent and newPlainEvent give 0.
 * newPlatformEvent and its helpers give 1. newInteractiveEvent, the typed helpers and the screen
 * factories give 2 and also set reported. The short-named methods near the end only forward to
 * these factories, so which family an event lands in depends on the factory an alias reaches.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain data class for analytics events.
 */

public class AnalyticsEvent {
    public static AnalyticsEvent newEvent(String category, String action, String label) {
        // Goes through newEventWithValue with value 1. That path never sets platformId, so it
        // keeps the int default 0, and client_params stays null.
        return newEventWithValue(category, action, label, 1);
    }

    public static AnalyticsEvent newEventWithValue(String category, String action, String label, long value) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = category;
        event.action = action;
        event.label = label;
        event.value = value;
        return event;
    }

    public static AnalyticsEvent newClickEvent(String category, String label) {
        // The action is a fixed string literal. Category and label may be null, as when
        // AccessibilityEventDispatcher first creates its reused event.
        return newEvent(category, "\u70b9\u51fb", label);
    }
    /**
     * 带platform的事件
     * @param category 类别
     * @param action 行为
     * @param label 标记
     * @param value 数值
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newPlainEvent(String category, String action, String label, long value) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = category;
        // Setting 0 explicitly gives the same fields as newEventWithValue would for the same
        // arguments.
        event.platformId = 0;
        event.action = action;
        event.label = label;
        event.value = value;
        return event;
    }
    /**
     * 没label, 没有业务数据键值对
     * @param category 类别
     * @param action 行为
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newSimpleEvent(String category, String action) {
        // Example: newSimpleEvent("home", "open") gives platformId 1, label null, value 1,
        // client_params null and reported false.
        return newPlatformEvent(category, action, null, 1, null);
    }

    /**
     * 没业务数据键值对
     * @param category 类别
     * @param action 行为
     * @param label 标记
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newLabeledEvent (String category, String action, String label) {
        return newPlatformEvent(category, action, label, 1, null);
    }

    /**
     * value 默认为1
     *
     * @see AnalyticsEvent#newPlatformEvent(String, String, String, long, Map)
     *
     * @param category 类别
     * @param action 行为
     * @param label 标记
     * @param client_params 带业务数据的键值对
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newPlatformEventWithParams (String category, String action, String label, Map<String, String> client_params) {
        return newPlatformEvent(category, action, label, 1, client_params);
    }

    public static AnalyticsEvent newPlatformEventNoLabel (String category, String action, Map<String, String> client_params) {
        // Same as newPlatformEventWithParams with a null label.
        return newPlatformEvent(category, action, null, 1, client_params);
    }
    /**
     * 带platform的事件
     *
     * @param category 类别
     * @param action 行为
     * @param label 标记
     * @param value 数值
     * @param client_params 带业务数据的键值对
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newPlatformEvent(String category, String action, String label, long value, Map<String, String> client_params) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = category;
        event.platformId = 1;
        event.action = action;
        event.label = label;
        event.value = value;
        // The map reference is stored as given, with no copy made here, so later changes the
        // caller makes to that map show up in the event.
        event.client_params = client_params;
        return event;
    }

    /**
     * @param category 类别
     * @param action 行为
     * @param label 标记
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newTypedEvent(String category, String action, String label) {
        // Forwards through newTypedEventWithValue to newInteractiveEvent with value 1 and no
        // parameters.
        return newTypedEventWithValue(category, action, label, 1);
    }

    public static AnalyticsEvent newTypedEventWithValue(String category, String action, String label, long value) {
        return newInteractiveEvent(category, action, label, value, null);
    }

    /**
     * @param category 类别
     * @param action 行为
     * @param label 标记
     * @param value 数值
     * @param client_params 带业务数据的键值对
     * @return {@link AnalyticsEvent}
     */
    public static AnalyticsEvent newInteractiveEvent(String category, String action, String label, long value, Map<String, String> client_params) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = category;
        event.platformId = 2;
        event.action = action;
        event.label = label;
        event.value = value;
        event.client_params = client_params;
        // reported is set true only here and in newScreenEventWithParams; events from every other
        // factory keep false.
        event.reported = true;
        return event;
    }

    /**
     * Screen event.
     */
    public static AnalyticsEvent newScreenEvent(String screenName) {
        // No parameters, so client_params stays null.
        return newScreenEventWithParams(screenName, null);
    }
    /**
     * Screen event with a single name-value parameter.
     */
    public static AnalyticsEvent newScreenEventWithParam(String screenName, String key, String value) {
        // Builds a new HashMap sized for one entry; HashMap also accepts a null key or value.
        Map<String, String> params = new HashMap<>(1);
        params.put(key, value);
        return newScreenEventWithParams(screenName, params);
    }
    /**
     * Screen event with name-value parameters.
     */
    public static AnalyticsEvent newScreenEventWithParams(String screen, Map<String, String> client_params) {
        AnalyticsEvent event = new AnalyticsEvent();
        // Screen events set only screen, platformId, reported and client_params. Category, action
        // and label stay null, and value keeps its default 0.
        event.platformId = 2;
        event.screen = screen;
        event.client_params = client_params;
        event.reported = true;
        return event;
    }

    // The names below are the ones callers use for the factories above.
    public static AnalyticsEvent create(String category, String action) {
        // Unlike the three-argument create, this goes to newSimpleEvent, so the event gets
        // platformId 1 instead of 0.
        return newSimpleEvent(category, action);
    }

    public static AnalyticsEvent create(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent create(String category, String action, String label, long value) {
        // Keeps the caller's value; platformId stays 0.
        return newEventWithValue(category, action, label, value);
    }

    public static AnalyticsEvent create(String category, String action, Map<String, String> params) {
        // No label; platformId 1, carrying the given params.
        return newPlatformEventNoLabel(category, action, params);
    }

    public static AnalyticsEvent of(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent build(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent ofName(String screenName) {
        // With one argument this makes a screen event (platformId 2, reported true). The
        // three-argument ofName below makes a platformId 0 event instead.
        return newScreenEvent(screenName);
    }

    public static AnalyticsEvent ofName(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent ofCategory(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent ofLabel(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent createWithName(String category, String action, String label) {
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent createClickEvent(String category, String action, String label) {
        // Does not go through newClickEvent: the caller's action is kept, and platformId is 0.
        return newEvent(category, action, label);
    }

    public static AnalyticsEvent ofProperty(String screenName, String key, String value) {
        // Screen event whose parameters are a one-entry map built from key and value.
        return newScreenEventWithParam(screenName, key, value);
    }

    public static AnalyticsEvent ofParams(String screenName, Map<String, String> params) {
        // With two arguments this makes a screen event. The three-argument ofParams below makes an
        // unlabelled platformId 1 event.
        return newScreenEventWithParams(screenName, params);
    }

    public static AnalyticsEvent newScreenEventWithMap(String screenName, Map<String, String> params) {
        return newScreenEventWithParams(screenName, params);
    }

    public static AnalyticsEvent ofParams(String category, String action, Map<String, String> params) {
        return newPlatformEventNoLabel(category, action, params);
    }

    public static AnalyticsEvent createWithParams(String category, String action, Map<String, String> params) {
        return newPlatformEventNoLabel(category, action, params);
    }

    public static AnalyticsEvent createWithParams(String category, String action, String label, Map<String, String> params) {
        // Keeps the label, with value 1 and platformId 1.
        return newPlatformEventWithParams(category, action, label, params);
    }

    public static AnalyticsEvent createWithExtra(String category, String action, String label, Map<String, String> params) {
        return newPlatformEventWithParams(category, action, label, params);
    }

    public static AnalyticsEvent createWithProperties(String category, String action, Map<String, String> params) {
        return newPlatformEventNoLabel(category, action, params);
    }

    public static AnalyticsEvent withProperties(String category, String action, Map<String, String> params) {
        return newPlatformEventNoLabel(category, action, params);
    }

    public static AnalyticsEvent buildWithParams(String category, String action, Map<String, String> params) {
        return newPlatformEventNoLabel(category, action, params);
    }

    public static AnalyticsEvent ofActionParams(String category, String action, Map<String, String> params) {
        return newPlatformEventNoLabel(category, action, params);
    }

    /**
     * Filled by the category and action factories; screen factories leave it null.
     */
    public String category;
    /**
     * Only 0, 1 and 2 are ever assigned in this class.
     */
    public int platformId;
    public String action;
    public String label;
    /**
     * Every category factory passes its own value, usually 1, so only screen events keep this 0.
     */
    public long value = 0l;
    public Map<String, String> client_params;
    /**
     * No factory here sets eventType, so it stays 0 unless a caller assigns it.
     */
    public int eventType = 0;

    public String screen;

    public String getScreen() {
        return screen;
    }

    /**
     * Defaults to false.
     */
    public boolean reported;

    @Override
    public String toString() {
        // Leaves out screen and reported, so a screen event prints with null category, action and
        // label.
        return "AnalyticsEvent{" +
                "category='" + category + '\'' +
                ", action='" + action + '\'' +
                ", label='" + label + '\'' +
                ", value=" + value +
                ", client_params=" + client_params +
                ", platformId=" + platformId +
                ", eventType=" + eventType +
                '}';
    }
}
