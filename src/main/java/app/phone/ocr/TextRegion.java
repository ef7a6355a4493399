/*
 * Plain public fields with no checks; region and tessRegion are typed Object, so readers must cast
 * them.
 */
package app.phone.ocr;

/**
 * Shared holder of the shrunk build: whether a text region was found, the region as cut from the
 * picture and the same region prepared for recognition.
 */
public class TextRegion {
    public boolean found;
    public Object region;
    public Object tessRegion;
}
