/*
 * Class implementing HolderModes whose static instance field starts null.
 */
package app.holder;

public class Holder implements HolderModes
{
    public static Holder instance;
}
