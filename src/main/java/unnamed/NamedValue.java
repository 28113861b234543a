package unnamed;

/** A name with a number, one entry of a PackageEntry (ViewUtils.readPackageMap). */
public final class NamedValue {
    public String name;
    public long value;
}
