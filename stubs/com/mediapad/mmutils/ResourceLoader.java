// Stand-in for the outside utility library com.mediapad.mmutils (see MmUtils); the app only
// constructs it.
package com.mediapad.mmutils;

public final class ResourceLoader {
}
