/*
 * Immutable value holding a DNS message: its id, flags and four record lists, with field-by-field
 * equality, hashing and a readable toString. The lists are stored as given and are not copied, so
 * a caller that mutates one afterwards also changes this message's equality and hash.
 */
package unnamed;

public final class DnsMessage {

    public static final DnsMessageCompanion Companion = new DnsMessageCompanion();

    public final short id;
    public final int flags;
    public final java.util.List questions;
    public final java.util.List answers;
    public final java.util.List authorityRecords;
    public final java.util.List additionalRecords;


    public DnsMessage(short id, int flags, java.util.List questions, java.util.List answers, java.util.List authorityRecords, java.util.List additionalRecords) {
        this.id = id;
        this.flags = flags;
        this.questions = questions;
        this.answers = answers;
        this.authorityRecords = authorityRecords;
        this.additionalRecords = additionalRecords;
    }

    @Override
    public String toString() {
        return "DnsMessage(id=" + id + ", flags=" + flags + ", questions=" + questions +
                ", answers=" + answers + ", authorityRecords=" + authorityRecords +
                ", additionalRecords=" + additionalRecords + ")";
    }

    @Override
    public boolean equals(Object other) {
        // List equality is element-wise and order-sensitive, so the same records in another order
        // compare unequal; every list field is dereferenced, so each must be non-null.
        if (this == other) return true;
        if (!(other instanceof DnsMessage)) return false;

        DnsMessage m = (DnsMessage) other;
        return this.id == m.id
                && this.flags == m.flags
                && this.questions.equals(m.questions)
                && this.answers.equals(m.answers)
                && this.authorityRecords.equals(m.authorityRecords)
                && this.additionalRecords.equals(m.additionalRecords);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; the last step adds
        // additionalRecords' hash without multiplying again, which matches the usual 31*h + x
        // chain.
        int result = Short.hashCode(id) * 31;
        result = RuntimeHelpers.hashStep(flags, result, 31);
        result = ObjectHashing.hashStep(questions, result, 31);
        result = ObjectHashing.hashStep(answers, result, 31);
        result = ObjectHashing.hashStep(authorityRecords, result, 31);
        return additionalRecords.hashCode() + result;
    }
}
