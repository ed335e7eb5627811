/*
 * Fluent builder for an i90 value: before each change, if c is set it calls o and clears c, then
 * adds one int through i90.D or an iterable of longs through i90.E.
 */
package unnamed;

public final class LongListBuilder extends wc0<i90, LongListBuilder> implements be0 {
    public LongListBuilder() {
        super(i90.C());
    }

    public final LongListBuilder addValue(final int i) {
        if (this.c) {
            o();
            this.c = false;
        }
        i90.D((i90) this.b, i);
        return this;
    }

    public final LongListBuilder addAllValues(final Iterable<? extends Long> iterable) {
        if (this.c) {
            o();
            this.c = false;
        }
        i90.E((i90) this.b, iterable);
        return this;
    }

    public LongListBuilder(j80 marker) {
        super(i90.C());
    }
}
