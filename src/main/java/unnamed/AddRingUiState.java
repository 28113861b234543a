/*
 * Holds the add-ring screen's state in nine public fields and gives it value semantics. equals,
 * hashCode and toString all cover every field, nowMs included, so two states that differ only in
 * time are unequal. busy, notice, dataCheck and dataCheckSync may be null and then hash as 0.
 * progress and transport are dereferenced in hashCode, so they must be non-null there.
 */
package unnamed;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;


public final class AddRingUiState {
    public static final int $stable;
    public AddRingProgress progress;
    public String busy;
    public AddRingResult notice;
    public RingListResult dataCheck;
    public String dataCheckSync;
    public boolean eraseAcknowledged;
    public boolean keyInCove;
    public BluetoothState transport;
    public long nowMs;

    static {
        // Combines 8 with AddRingProgress.$stable by bitwise or.
        $stable = (8 | AddRingProgress.$stable);
    }

    @Override
    public final boolean equals(final Object o) {
        Label_0131: {
            // The same instance returns true at once. Any other object must be an AddRingUiState
            // whose every field matches.
            if (this != o) {
                if (o instanceof AddRingUiState) {
                    final AddRingUiState addRingUiState = (AddRingUiState)o;
                    // transport is compared by reference with ==; the other object fields are
                    // compared through Equality.areEqual.
                    if (Equality.areEqual(this.progress, addRingUiState.progress) && Equality.areEqual(this.busy, addRingUiState.busy) && Equality.areEqual(this.notice, addRingUiState.notice) && Equality.areEqual(this.dataCheck, addRingUiState.dataCheck) && Equality.areEqual(this.dataCheckSync, addRingUiState.dataCheckSync) && this.eraseAcknowledged == addRingUiState.eraseAcknowledged && this.keyInCove == addRingUiState.keyInCove && this.transport == addRingUiState.transport && this.nowMs == addRingUiState.nowMs) {
                        break Label_0131;
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.progress.hashCode();
        final String busy = this.busy;
        int hashCode2 = 0;
        int hashCode3;
        if (busy == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = busy.hashCode();
        }
        final AddRingResult notice = this.notice;
        int hashCode4;
        if (notice == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = notice.hashCode();
        }
        final RingListResult dataCheck = this.dataCheck;
        int hashCode5;
        if (dataCheck == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = dataCheck.hashCode();
        }
        final String dataCheckSync = this.dataCheckSync;
        if (dataCheckSync != null) {
            hashCode2 = dataCheckSync.hashCode();
        }
        // A 31-multiplier chain in declaration order. For example, a progress hash of 1 with all
        // four nullable fields null gives 1 * 31^4 = 923521.
        final int partial = (((hashCode * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode2;
        // The booleans are folded in by PathUtils.hashBoolean, then transport is added, and finally
        // nowMs through Long.hashCode.
        final int withFlags = PathUtils.hashBoolean(PathUtils.hashBoolean(partial * 31, 31, this.eraseAcknowledged), 31, this.keyInCove);
        final int withTransport = (this.transport.hashCode() + withFlags) * 31;
        return Long.hashCode(this.nowMs) + withTransport;
    }

    @Override
    public final String toString() {
        final AddRingProgress progress = this.progress;
        final String busy = this.busy;
        final AddRingResult notice = this.notice;
        final RingListResult dataCheck = this.dataCheck;
        final String dataCheckSync = this.dataCheckSync;
        final boolean eraseAcknowledged = this.eraseAcknowledged;
        final boolean keyInCove = this.keyInCove;
        final BluetoothState transport = this.transport;
        final long nowMs = this.nowMs;
        // sb2 is the same builder as sb, so sb.toString() includes every appended part, giving
        // AddRingUi(progress=..., ..., nowMs=...).
        final StringBuilder sb = new StringBuilder("AddRingUi(progress=");
        sb.append(progress).append(", busy=").append(busy).append(", notice=").append(notice).append(", dataCheck=").append(dataCheck);
        StringBuilder sb2 = sb.append(", dataCheckSync=").append(dataCheckSync).append(", eraseAcknowledged=").append(eraseAcknowledged).append(", keyInCove=").append(keyInCove);
        sb2 = sb2.append(", transport=").append(transport).append(", nowMs=").append(nowMs);
        sb2.append(")");
        return sb.toString();
    }
}
