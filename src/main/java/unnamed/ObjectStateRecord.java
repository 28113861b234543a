/*
 * Snapshot state record holding one Object value. create copies the current value into a new
 * record for the given id.
 */
package unnamed;

public final class ObjectStateRecord extends StateRecordBase {
    public Object value;

    public ObjectStateRecord(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    @Override
    public final void assignValue(StateRecordBase record) {
        // getClass throws on a null record before the cast, and a record of any other type fails
        // at the cast.
        record.getClass();
        this.value = ((ObjectStateRecord) record).value;
    }

    @Override
    public final StateRecordBase create(long j) {
        return new ObjectStateRecord(j, this.value);
    }
}
