package app.format.cache;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Two caches shared across threads. Style combinations map to a pattern string, and pattern, zone
 * and locale map to a built format.
 */
public abstract class DateFormatCache<F extends Format> {

    /**
     * The pattern cache is static, so all subclasses share it. The format cache belongs to each
     * instance.
     */
    public static final ConcurrentMap<CacheKey, String> patternCache = new ConcurrentHashMap<>(7);
    public final ConcurrentMap<CacheKey, F> formatCache = new ConcurrentHashMap<>(7);

    /**
     * Keys compare their parts element by element, so keys built from equal parts in the same
     * order are equal.
     */
    public static class CacheKey {
        public final Object[] keys;
        public int hash;

        public CacheKey(final Object... keys) {
            this.keys = keys;
        }

        @Override
        public boolean equals(final Object obj) {
            return Arrays.equals(keys, ((CacheKey) obj).keys);
        }

        @Override
        public int hashCode() {
            // The hash is computed on first use and kept. A result of zero is recomputed on every
            // call. Null parts are skipped. For example, parts hashing to 2 and 3 give 2*7+3 = 17.
            if (hash == 0) {
                int rc = 0;
                for (Object key : keys) {
                    if (key != null) {
                        rc = rc * 7 + key.hashCode();
                    }
                }
                hash = rc;
            }
            return hash;
        }
    }

    /**
     * Gets a date/time format for the specified styles and locale.
     *
     * @param dateStyle      date style: FULL, LONG, MEDIUM, or SHORT
     * @param timeStyle      time style: FULL, LONG, MEDIUM, or SHORT
     * @param timeZone       optional time zone, overriding time zone of formatted date
     * @param locale         The locale used to select formats. when <code>null</code> the default locale is used.
     * @return a localized standard date/time format
     */
    public F getStyledFormat(
            final int dateStyle, final int timeStyle, final TimeZone timeZone, final Locale locale
    ) {
        // The int styles box to non-null Integers, so this path always builds a combined date and
        // time format.
        return resolveStyledFormat(dateStyle, timeStyle, timeZone, locale);
    }

    /**
     * Create/Get a date/time format for the specified styles, time zone and locale.
     *
     * @param dateStyle date style: FULL, LONG, MEDIUM, or SHORT
     * @param timeStyle time style: FULL, LONG, MEDIUM, or SHORT
     * @param timeZone  optional time zone, overriding time zone of formatted date
     * @param locale    The locale used to select formats. when <code>null</code> the default locale is used.
     * @return a cached/newly created format
     */
    public final F resolveStyledFormat(final Integer dateStyle, final Integer timeStyle,
        final TimeZone timeZone, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }

        // The time zone is not part of this key, because the pattern depends only on the styles
        // and the locale. The zone is applied later in getPatternFormat.
        final CacheKey key = new CacheKey(dateStyle, timeStyle, locale);

        String pattern = patternCache.get(key);
        if (pattern == null) {
            try {
                final SimpleDateFormat simpleDateFormat;
                // A null dateStyle gives a time-only format, and a null timeStyle gives a
                // date-only one.
                if (dateStyle == null) {
                    simpleDateFormat = (SimpleDateFormat) DateFormat.getTimeInstance(timeStyle, locale);
                } else if (timeStyle == null) {
                    simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(dateStyle, locale);
                } else {
                    simpleDateFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
                }
                pattern = simpleDateFormat.toPattern();
                // putIfAbsent keeps the first pattern stored for a key, so concurrent callers end
                // up using the same string.
                final String previous = patternCache.putIfAbsent(key, pattern);
                if (previous != null) {
                    // another thread snuck in and beat us
                    pattern = previous;
                }
            } catch (final ClassCastException ex) {
                // A styled format that is not a SimpleDateFormat has no pattern to extract, so it
                // is reported as an illegal argument.
                throw new IllegalArgumentException("No date time pattern for locale: " + locale);
            }
        }
        return getPatternFormat(pattern, timeZone, locale);
    }

    /**
     * Creates/Get a format for the specified {@code pattern} and {@link TimeZone}
     * in the specified {@link Locale}. If using the same {@code pattern}, {@code timezone} and
     * {@code locale} as a previous call, the same instance of {@link FastDateFormat}
     * will be returned.
     *
     *
     * @param pattern  a {@link SimpleDateFormat SimpleDateFormat} format pattern
     * @param timeZone optional time zone, overriding time zone of formatted date
     * @param locale  The locale used to select formats. when <code>null</code> the default locale is used.
     * @return a cached/newly created format
     * @throws NullPointerException if {@code pattern} is {@code null}
     */
    public F getPatternFormat(
        final String pattern, TimeZone timeZone, Locale locale) {

        if (pattern == null)
            throw new NullPointerException("pattern must not be null");

        // A null zone or locale resolves to the default before keying, so null and the explicit
        // default share one cache entry.
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }

        final CacheKey key = new CacheKey(pattern, timeZone, locale);
        F format = formatCache.get(key);
        if (format == null) {
            // A format is built only on a cache miss. The unchecked cast requires F to be a type
            // that FastDateFormat fits.
            format = (F) FastDateFormat.getInstance(pattern, timeZone, locale);
            // If another thread stored a format first, its instance is returned, so every caller
            // sees one format per key.
            final F previousFormat = formatCache.putIfAbsent(key, format);
            if (previousFormat != null) {
                // another thread snuck in and beat us
                format = previousFormat;
            }
        }
        return format;
    }
}
