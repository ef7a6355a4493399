package net.prinevel;

import helper.DialogHelper;
import net.prinevel.engine.ChronoUnit;
import net.prinevel.scale.TimeScale;

/**
 * <p>Standardized units of SI. </p>
 *
 * <p>SI is a metric system of units. It is build on the seven base units meter (m), kilogram (kg),
 * second (s), ampere (A), kelvin (K), mole (mol) and candela (cd). </p>
 *
 *
 */
/*[deutsch]
 * <p>Standardisierte Maßeinheiten des SI. </p>
 *
 * <p>SI ist ein metrisches System von Einheiten. Es basiert auf den sieben Basisgrößen Meter (m),
 * Kilogramm (kg), Sekunde (s), Ampere (A), Kelvin (K), Mol (mol) und Candela (cd). </p>
 *
 */
public enum SI
    implements ChronoUnit {

    //~ Statusvariablen ---------------------------------------------------

    /**
     * <p>Unit of time measured in seconds which are defined as 9192631770 periods of hyperfine transitions
     * in the ground state of a caesium-133 atom. </p>
     *
     * <p>Note this is not a calendrical unit. </p>
     */
    /*[deutsch]
     * <p>Zeiteinheit gemessen in Sekunden, die definiert sind als 9192631770 Perioden der
     * Hyperfeinstruktur-Übergänge des Grundzustands eines Caesium-133-Atoms. </p>
     *
     * <p>Diese Einheit ist nicht kalendarisch. </p>
     */
    SECONDS(1.0),

    /**
     * <p>This unit is defined as one billionth of a second. </p>
     *
     * <p>Note this is not a calendrical unit. </p>
     */
    /*[deutsch]
     * <p>Diese Zeiteinheit ist als eine Milliardstel Sekunde definiert. </p>
     *
     * <p>Diese Einheit ist nicht kalendarisch. </p>
     */
    NANOSECONDS(1.0e-9);

    //~ Instanzvariablen --------------------------------------------------

    private final double length;

    //~ Konstruktoren -----------------------------------------------------

    private SI(double length) {
        this.length = length;
    }

    //~ Methoden ----------------------------------------------------------

    /**
     * <p>Definitionsmethode gibt an, ob diese Zeiteinheit klender-abhängig oder absolut ist. </p>
     *
     * @return  boolean
     */
    @Override
    public boolean isCalendrical() {

        return false;

    }

    /**
     * <p>Returns the length of this unit. </p>
     *
     * @return  positive logical length of one unit
     */
    @Override
    public double getLength() {

        // 1.0 for seconds and 1.0e-9 for nanoseconds.
        return this.length;

    }

    /**
     * <p>Misst die Länge aus Sicht einer absoluten Zeitachse. </p>
     *
     * @param   t1          first time point (begin)
     * @param   t2          second time point (end)
     * @return  time span in this unit
     */
    public long between(Moment t1, Moment t2) {

        // Zeitstempel in die UTC-Zeit umrechnen, da die SI-basierten Einheiten auf der UTC-Zeitskala
        // von der Atomzeitskala abgeleitet sind. Der Nanosekunden-Anteil wird bei der Umrechnung nicht
        // berücksichtigt, sondern erst zum Schluß hinzugefügt.

        Moment.check1972(t1);
        // Both moments must pass the 1972 check, where the UTC scale starts.
        Moment.check1972(t2);

        switch (this) {
            case NANOSECONDS:
                long u1 = t1.getElapsedTime(TimeScale.UTC);
                long u2 = t2.getElapsedTime(TimeScale.UTC);
                // Scales whole UTC seconds to nanoseconds with overflow-checked arithmetic before
                // adding the nanosecond difference.
                long dd = DialogHelper.multiply(DialogHelper.subtract(u2, u1), 1000000000L);
                // May be negative; the sum still gives the exact signed span.
                long dn = t2.getNanosecond() - t1.getNanosecond();
                return DialogHelper.add(dd, dn);
            case SECONDS:
                u1 = t1.getElapsedTime(TimeScale.UTC);
                u2 = t2.getElapsedTime(TimeScale.UTC);
                long timespan = u2 - u1;

                // Truncates toward zero: a fraction in the other direction removes one whole
                // second from the count.
                if (timespan < 0) {
                    if (t2.getNanosecond() > t1.getNanosecond()) {
                        // E.g. -3 seconds with t2 at 0.7s and t1 at 0.2s is really -2.5 seconds,
                        // giving -2.
                        return timespan + 1L;
                    }
                } else if ((timespan > 0) && (t2.getNanosecond() < t1.getNanosecond())){
                    // E.g. 3 seconds with t2 at 0.2s and t1 at 0.7s is really 2.5 seconds, giving
                    // 2.
                    return timespan - 1L;
                }

                return timespan;
            default:
                throw new UnsupportedOperationException();
        }

    }

}
