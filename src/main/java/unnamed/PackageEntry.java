package unnamed;

import java.util.List;

/** A package entry read by ViewUtils.readPackageMap: its id and text, named values and versions. */
public final class PackageEntry {
    public int id;
    public String text;
    public List namedValues;
    public List versions;
}
