package unnamed;

/** The wait left before a code may be asked for again, carried by AcquireCodeTimeLimitException. */
public class RemainTime {
}
