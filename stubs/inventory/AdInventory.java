package inventory;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for the ad networks' servers, shared by the SDK stand-ins in stubs/: the ads they serve
 * come from a properties file, path from the system property ads.inventory (default
 * stubs/ads.properties), read at each load. A key is a unit or placement ID; "error:N" makes the
 * network answer with its error code N.
 */
public final class AdInventory {
    private AdInventory() {
    }

    /**
     * The value listed for id, or null when the inventory does not list it.
     */
    public static String lookUp(String id) {
        Properties inventory = new Properties();
        try (Reader in = new FileReader(System.getProperty("ads.inventory", "stubs/ads.properties"))) {
            inventory.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("ad inventory can't be read", e);
        }
        return inventory.getProperty(id);
    }

    /**
     * The error code N of a value "error:N", or -1 when the value serves ads.
     */
    public static int errorCode(String value) {
        return value.startsWith("error:") ? Integer.parseInt(value.substring(6).trim()) : -1;
    }
}
