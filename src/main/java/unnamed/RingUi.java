/*
 * Immutable snapshot of ring-screen state: the ring list, load and link failure flags, Bluetooth
 * transport state, a sync flag, the selected serial and the background association state. Changes
 * are made through copy, which builds a new instance instead of mutating this one. equals and
 * hashCode cover the same seven fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RingUi {

  public final List rings;

  public final boolean loadFailed;

  public final BluetoothState transport;

  public final boolean syncing;

  public final String selectedSerial;

  public final AssociationState backgroundLink;

  public final boolean linkFailed;

  public RingUi(List rings, boolean loadFailed, BluetoothState transport, boolean syncing, String selectedSerial, AssociationState backgroundLink, boolean linkFailed) {
    this.rings = rings;
    this.loadFailed = loadFailed;
    this.transport = transport;
    this.syncing = syncing;
    this.selectedSerial = selectedSerial;
    this.backgroundLink = backgroundLink;
    this.linkFailed = linkFailed;
  }

  // Each set bit in mask keeps the corresponding field of ui instead of the given value.
  public static RingUi copy(RingUi ui, List rings, boolean loadFailed, BluetoothState transport, boolean syncing, String selectedSerial, AssociationState backgroundLink, boolean linkFailed, int mask) {
    // Example: mask 5 (1 + 4) keeps ui.rings and ui.transport and takes the other five values from
    // the arguments.
    if((mask&1) != 0){
      rings = ui.rings;
    }
    if((mask&2) != 0){
      loadFailed = ui.loadFailed;
    }
    if((mask&4) != 0){
      transport = ui.transport;
    }
    if((mask&8) != 0){
      syncing = ui.syncing;
    }
    if((mask&16) != 0){
      selectedSerial = ui.selectedSerial;
    }
    if((mask&32) != 0){
      backgroundLink = ui.backgroundLink;
    }
    if((mask&64) != 0){
      linkFailed = ui.linkFailed;
    }
    return new RingUi(rings, loadFailed, transport, syncing, selectedSerial, backgroundLink, linkFailed);
  }

  @Override
  public final boolean equals(Object obj) {
    if(this == obj){
      return true;
    }
    if(!(obj instanceof RingUi)){
      return false;
    }
    RingUi other = (RingUi)obj;
    // transport and backgroundLink are compared with ==, so they must be the same objects, while
    // rings and selectedSerial are compared by value and may both be null.
    if(Intrinsics.areEqual(rings, other.rings) && loadFailed == other.loadFailed && transport == other.transport && syncing == other.syncing && Intrinsics.areEqual(selectedSerial, other.selectedSerial) && backgroundLink == other.backgroundLink && linkFailed == other.linkFailed){
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // rings and selectedSerial hash as 0 when null, but transport and backgroundLink are
    // dereferenced directly, so hashCode throws if either is null.
    int result = rings == null ? 0 : rings.hashCode();
    result = PathUtils.e(result*31, 31, loadFailed);
    result = PathUtils.e((transport.hashCode() + result)*31, 31, syncing);
    // Each step adds a field's hash and then multiplies by 31, so the result depends on field
    // order; linkFailed is added last with no multiply.
    result = (result + (selectedSerial != null ? selectedSerial.hashCode() : 0))*31;
    result = (backgroundLink.hashCode() + result)*31;
    return Boolean.hashCode(linkFailed) + result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RingUi(rings=");
    builder.append(rings);
    builder.append(", loadFailed=");
    builder.append(loadFailed);
    builder.append(", transport=");
    builder.append(transport);
    builder.append(", syncing=");
    builder.append(syncing);
    builder.append(", selectedSerial=");
    builder.append(selectedSerial);
    builder.append(", backgroundLink=");
    builder.append(backgroundLink);
    builder.append(", linkFailed=");
    builder.append(linkFailed);
    builder.append(")");
    return builder.toString();
  }
}
