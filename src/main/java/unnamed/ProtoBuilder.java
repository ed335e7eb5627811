/*
 * Fills in a ProtoMessage field by field through chained calls that each return the same builder.
 * Every write first checks the shared flag inherited from GeneratedBuilder. When the flag is set,
 * ensureMutable runs and the flag is cleared before the static ProtoMessage setter, adder or
 * clearer is applied to the inherited message. Reads go straight to that message without the
 * check, and the list getters return unmodifiable views. Methods that take a nested builder call
 * build() on it and store the result.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProtoBuilder
        extends GeneratedBuilder<ProtoMessage, ProtoBuilder>
        implements ViewStateOwner {

    public ProtoBuilder() {
        // GeneratedBuilder receives ProtoMessage's default instance as the starting message.
        super(ProtoMessage.getDefaultInstance());
    }

    public ProtoBuilder(BuilderHelper helper) {
        super(ProtoMessage.getDefaultInstance());
    }

    public final ProtoBuilder setStartTime(long value) {
        // ensureMutable is called before the first write while shared is true; shared is then
        // cleared so later writes skip the call. Each mutator below repeats this guard ahead of
        // its ProtoMessage call. A new mutator that left it out would write to the message without
        // ensureMutable having run.
        if (shared) {
            ensureMutable();
            shared = false;
        }
        // The inherited message is cast to ProtoMessage so the static setter can take it; every
        // accessor here uses the same cast.
        ProtoMessage.setStartTime((ProtoMessage) message, value);
        return this;
    }

    /**
     * Hands the whole iterable to ProtoMessage.addAllItems in one call; this method does not check
     * the iterable for null.
     */
    public final ProtoBuilder addAllItems(Iterable<? extends Item> values) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.addAllItems((ProtoMessage) message, values);
        return this;
    }

    public final ProtoBuilder setTimeout(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        // the argument is ignored; a fixed timeout is always stored
        ProtoMessage.setTimeout((ProtoMessage) message, 39000L);
        return this;
    }

    public final ProtoBuilder setItemCount(int value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setItemCount((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setSessionId(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setSessionId((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setTotalBytes(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setTotalBytes((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder clearValue() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        // Clearing also writes to the message, so it goes through the same shared guard as the
        // setters.
        ProtoMessage.clearValue((ProtoMessage) message);
        return this;
    }

    /**
     * Getters read the current message directly and never touch shared, so reading between writes
     * never triggers ensureMutable.
     */
    public final long getTimestamp() {
        return ((ProtoMessage) message).getTimestamp();
    }

    public final ProtoBuilder setEnabled(boolean value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setEnabled((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setEndTime(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setEndTime((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder clearEnabled() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearEnabled((ProtoMessage) message);
        return this;
    }

    public final long getEndTime() {
        return ((ProtoMessage) message).getEndTime();
    }

    public final ProtoBuilder setName(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setName((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setCount(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setCount((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder clearName() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearName((ProtoMessage) message);
        return this;
    }

    public final ProtoBuilder setLatency(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setLatency((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setRetryCount(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setRetryCount((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder clearRetryCount() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearRetryCount((ProtoMessage) message);
        return this;
    }

    public final ProtoBuilder setCode(int value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setCode((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setDelay(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setDelay((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setMessage(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setMessage((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder clearDelay() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearDelay((ProtoMessage) message);
        return this;
    }

    public final ProtoBuilder clearMessage() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearMessage((ProtoMessage) message);
        return this;
    }

    /**
     * Returns ProtoMessage.getMessage() as a String. The name matches the inherited message field,
     * but the returned value is a different thing.
     */
    public final String getMessage() {
        return ((ProtoMessage) message).getMessage();
    }

    public final ProtoBuilder setLabel(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setLabel((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setActive(boolean value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setActive((ProtoMessage) message, value);
        return this;
    }

    /**
     * Takes EventOrBuilder elements, a wider element type than addAllEntries, which takes Event.
     */
    public final ProtoBuilder addAllEvents(Iterable<? extends EventOrBuilder> values) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.addAllEvents((ProtoMessage) message, values);
        return this;
    }

    public final ProtoBuilder clearItems() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearItems((ProtoMessage) message);
        return this;
    }

    public final ProtoBuilder setKind(int value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setKind((ProtoMessage) message, 1);
        return this;
    }

    public final ProtoBuilder setUrl(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setUrl((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setVersion(int value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setVersion((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder clearUrl() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearUrl((ProtoMessage) message);
        return this;
    }

    public final ProtoBuilder setBeginTime(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setBeginTime((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setFinishTime(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setFinishTime((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setSource(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage current = (ProtoMessage) message;
        int fieldNumber = ProtoMessage.fieldNumber;
        // the value is never stored; this always ends in a NullPointerException
        throw null;
    }

    public final ProtoBuilder clearSource() {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.clearSource((ProtoMessage) message);
        return this;
    }

    public final ProtoBuilder setChannel(int value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setChannel((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setOperator(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setOperator((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setExtra(ExtraBuilder value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        // value.build() runs only after the shared guard. A null value therefore throws
        // NullPointerException after ensureMutable may already have run and shared has been
        // cleared, but before the message is written.
        ProtoMessage.setExtra((ProtoMessage) message, value.build());
        return this;
    }

    public final ProtoBuilder addAllCodes(Iterable<? extends Integer> values) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        // Integer elements are handed to ProtoMessage.addAllCodes unchanged.
        ProtoMessage.addAllCodes((ProtoMessage) message, values);
        return this;
    }

    public final ProtoBuilder setExpireTime(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setExpireTime((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setBytesSent(long value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setBytesSent((ProtoMessage) message, value);
        return this;
    }

    public final String getOperator() {
        return ((ProtoMessage) message).getOperator();
    }

    public final ProtoBuilder setAppVersion(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setAppVersion((ProtoMessage) message, value);
        return this;
    }

    public final ProtoBuilder setCarrier(String value) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        ProtoMessage.setCarrier((ProtoMessage) message, value);
        return this;
    }

    public final List<Event> getEventList() {
        // Wraps the message's event list in an unmodifiable view, so add or remove on the result
        // throws UnsupportedOperationException. Changes go through setEvent and addEvent.
        return Collections.unmodifiableList(((ProtoMessage) this.message).getEventList());
    }

    public final int getEventCount() {
        return ((ProtoMessage) this.message).getEventCount();
    }

    public final Event getEvent(int index) {
        // Bounds checking for index is left to ProtoMessage.getEvent.
        return ((ProtoMessage) this.message).getEvent(index);
    }

    public final ProtoBuilder setEvent(int index, EventBuilder value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        // Builds value first, then stores the resulting Event at index through
        // ProtoMessage.setEvent.
        ProtoMessage.setEvent((ProtoMessage) this.message, index, value.build());
        return this;
    }

    public final ProtoBuilder addEvent(EventBuilder builderForValue) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        // Each call runs build() once, so adding the same builder twice builds twice and passes
        // both results to ProtoMessage.addEvent.
        ProtoMessage.addEvent((ProtoMessage) this.message, builderForValue.build());
        return this;
    }

    public final ProtoBuilder setPlatform(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        // the argument is ignored; the platform is always "android"
        ProtoMessage.setPlatform((ProtoMessage) this.message, "android");
        return this;
    }

    public final ProtoBuilder addAllEntries(Iterable<? extends Event> value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        // Takes Event values that are already built, unlike addAllEvents, which accepts
        // EventOrBuilder.
        ProtoMessage.addAllEntries((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder setDeviceModel(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setDeviceModel((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder clearEntries() {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.clearEntries((ProtoMessage) this.message);
        return this;
    }

    public final ProtoBuilder setManufacturer(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setManufacturer((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder setSdkLevel(int value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setSdkLevel((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder setOsVersion(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setOsVersion((ProtoMessage) this.message, value);
        return this;
    }

    public final List<Item> getItems() {
        // Unmodifiable view like getEventList; changes go through setItem, addItem,
        // addItemWithBuilder, addAllItems and clearItems.
        return Collections.unmodifiableList(((ProtoMessage) this.message).getItems());
    }

    public final ProtoBuilder setScreenWidth(int value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setScreenWidth((ProtoMessage) this.message, value);
        return this;
    }

    public final int getItemCount() {
        return ((ProtoMessage) this.message).getItemCount();
    }

    public final ProtoBuilder setLocale(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setLocale((ProtoMessage) this.message, value);
        return this;
    }

    public final Item getItem(int index) {
        return ((ProtoMessage) this.message).getItem(index);
    }

    public final String getLocale() {
        return ((ProtoMessage) this.message).getLocale();
    }

    public final ProtoBuilder setItem(int index, Item value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        // Takes a finished Item, whereas addItemWithBuilder builds one first.
        ProtoMessage.setItem((ProtoMessage) this.message, index, value);
        return this;
    }

    public final ProtoBuilder setTimezone(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setTimezone((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder addItem(Item value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.addItem((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder setUserAgent(String value) {
        if (this.shared) {
            ensureMutable();
            this.shared = false;
        }
        ProtoMessage.setUserAgent((ProtoMessage) this.message, value);
        return this;
    }

    public final ProtoBuilder addItemWithBuilder(ItemBuilder builderForValue) {
        if (shared) {
            ensureMutable();
            shared = false;
        }
        // Uses the same ProtoMessage.addItem as addItem, after building the Item. A null builder
        // throws NullPointerException after the shared guard has already run.
        ProtoMessage.addItem((ProtoMessage) message, builderForValue.build());
        return this;
    }
}
