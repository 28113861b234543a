package unnamed;

/** A version message read by ViewUtils.readVersionInfo: two ids and three texts. */
public final class VersionInfo {
    public long primaryId;
    public long secondaryId;
    public String title;
    public String subtitle;
    public String detail;
}
