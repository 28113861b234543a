/*
 * Key whose equality and hash depend only on serial. With the no-argument constructor, serial
 * stays null, so hashCode, and equals against another key, throw NullPointerException.
 */
package unnamed;

public final class SerialBasedKey extends AddRingResult {
    public String serial;

    public SerialBasedKey() {
    }

    public SerialBasedKey(String serial) {
        this.serial = serial;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SerialBasedKey key)) return false;
        return serial.equals(key.serial);
    }

    @Override
    public final int hashCode() {
        return serial.hashCode();
    }

    @Override
    public final String toString() {
        return PathUtils.format("NotResetKeyWorks(serial=", serial, ")");
    }
}
