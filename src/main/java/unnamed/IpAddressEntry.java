/*
 * An immutable DNS answer that pairs a name with a resolved address and a time-to-live. Equality
 * and hashing cover all three fields.
 */
package unnamed;

import java.net.InetAddress;

public final class IpAddressEntry implements DnsAnswer {
	public final String name;
	public final int timeToLive;
	
	@Override
	public final int getTimeToLive() {
		return timeToLive;
	}
	public final InetAddress address;
	
	/**
	 * name and address must not be null, because equals and hashCode call methods on them.
	 */
	public IpAddressEntry(String name, int timeToLive, InetAddress address) {
		this.name = name;
		this.timeToLive = timeToLive;
		this.address = address;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof IpAddressEntry) {
				IpAddressEntry o = (IpAddressEntry) other;
				if (name.equals(o.name) && timeToLive == o.timeToLive && address.equals(o.address)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		// Folds name, timeToLive and address together with multiplier 31, so entries that are
		// equal by equals also hash alike.
		int i = name.hashCode() * 31;
		int i2 = PathUtils.mixHash(timeToLive, i, 31);
		return address.hashCode() + i2;
	}
	
	@Override
	public String toString() {
		return "IpAddress(name=" + name + ", timeToLive=" + timeToLive + ", address=" + address + ")";
	}
}
