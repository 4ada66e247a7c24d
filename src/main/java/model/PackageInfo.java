/*
 * Mutable description of one downloaded package, set field by field.
 */
package model;

/** A downloaded language package waiting to be extracted. */
public class PackageInfo {
    public String name;
    public String type;
    public boolean isPackage;
}
