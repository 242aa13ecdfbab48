// Stand-in for Minecraft's ResourceLocation: a namespace and a path; a host helper opens the asset it names.
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * No character check here; Minecraft throws ResourceLocationException for invalid characters
     * in namespace or path.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    /** Host: opens assets/namespace/path from the classpath; a missing asset fails as in the game. */
    public InputStream openAsset() throws IOException {
        String name = "/assets/" + namespace + "/" + path;
        InputStream in = ResourceLocation.class.getResourceAsStream(name);
        if (in == null) throw new FileNotFoundException("Missing resource " + name);
        return in;
    }

    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
