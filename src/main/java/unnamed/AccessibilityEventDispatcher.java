/*
 * Turns the accessibility events that views send into click analytics. getInstance returns a
 * shared delegate that already has a click listener. For each event, the delegate looks up the
 * listener registered for that event type, calls it with the view, and then passes the event on.
 * The click listener takes a label from the view's description tag, its text, or its content
 * description. It then sends one reused event carrying the current screen and that label, unless
 * the view's enable tag is false.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.fenmero.baselibrary.utils.GSLog;
import com.solnotor.gslicai.R;

public class AccessibilityEventDispatcher extends View.AccessibilityDelegate {

    public static AccessibilityEventDispatcher instance;
    /**
     * View tag key for a String label that takes priority over text and content description.
     * Resource ids are used because View tag keys must be resource ids.
     */
    public static final int DESCRIPTION_KEY = R.id.statistic_descrption_key;
    /**
     * View tag key for a Boolean; false keeps the click event from being sent.
     */
    public static final int ENABLE_KEY  = R.id.statistic_enable_key;
    public SparseArray<EventListener> listeners = new SparseArray<>();

    public static AccessibilityEventDispatcher getInstance() {
        synchronized (AccessibilityEventDispatcher.class) {
            // The instance is created lazily under the class lock, and the ClickListener is
            // registered inside the same block, so this method never returns the instance without
            // it.
            if (instance == null) {
                instance = new AccessibilityEventDispatcher();
                instance.addListener(AccessibilityEvent.TYPE_VIEW_CLICKED, new ClickListener());
            }
        }
        return instance;
    }

    /**
     * Holds one listener per event type: adding another for the same type replaces the first. A
     * null listener is dropped, and any existing listener for that type stays.
     */
    public void addListener(int eventType, EventListener listener) {
        if (listener != null) {
            listeners.put(eventType, listener);
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        GSLog.logWarnTagged("receivedAccessibilityEvent", "host:" + host.getClass().getName() + ", type:" + AccessibilityEvent.eventTypeToString(eventType));
        EventListener listener = listeners.get(eventType);
        if (listener != null) {
            listener.onEvent(host);
        }

        // Runs after the listener so the view's default accessibility handling still happens for
        // every event, whether or not a listener matched.
        super.sendAccessibilityEvent(host, eventType);
    }

    public static class ClickListener implements AccessibilityEventDispatcher.EventListener {
        public static  AnalyticsEvent cachedEvent;

        @Override
        public void onEvent(View host) {
            boolean enable = true;
            GSLog.logWarnTagged("host:"+host.getClass().getName(), "clicked");
            // Views with no enable tag count as enabled. A tag that is present must be a Boolean,
            // or the cast throws ClassCastException.
            if(host.getTag(ENABLE_KEY) != null) {
                enable = (boolean) host.getTag(ENABLE_KEY);
            }
            // In a debug build a disabled view still goes through label lookup and logging, but
            // the enable check further down keeps its event from being sent.
            if(enable || DebugUtils.isDebug()) {
                String tag = null;
                // Label priority: a String description tag first, then a TextView's text (editable
                // text if getText returned null), then the content description. A view with none
                // of these leaves tag null, and nothing is sent.
                if(host.getTag(DESCRIPTION_KEY) != null && host.getTag(DESCRIPTION_KEY) instanceof String) {
                    tag = (String) host.getTag(DESCRIPTION_KEY);
                } else {
                    if(host instanceof TextView) {
                        TextView gsTextView = (TextView) host;
                        CharSequence text = gsTextView.getText();
                        if (text == null) {
                            text = gsTextView.getEditableText();
                        }

                        if (text != null) {
                            tag = text.toString();
                        }
                    } else {
                        CharSequence desc = host.getContentDescription();
                        if(desc != null) {
                            tag = desc.toString();
                        }
                    }
                }

                String screen = Analytics.getCurrentScreen();
                GSLog.logWarnTagged("host:"+host.getClass().getName(), "screen:"+screen);
                if(tag != null && tag instanceof String) {
                    GSLog.logWarnTagged("get tag", "host:"+host.getClass().getName()+", tag:"+tag.toString());
                    // One event object is created on the first labelled click and reused from then
                    // on. Each click overwrites category and label, and action stays what
                    // newClickEvent set.
                    if(cachedEvent == null) {
                        cachedEvent = AnalyticsEvent.newClickEvent(null, null);
                    }

                    cachedEvent.category = screen;
                    cachedEvent.label = tag.toString();
                    GSLog.logWarnTagged("event", cachedEvent.toString());
                    if(enable) {
                        Analytics.logEvent(cachedEvent);
                    }
                }

            }
        }
    }

    public interface EventListener {
        void onEvent(View host);
    }
}
