/*
 * Immutable value holding a frame's width, height and rotation, with equality, hashing and text
 * output all built from exactly those three ints.
 */
package app.camera.frame;

public final class FrameMetadata {
    public final int width;
    public final int height;
    public final int rotation;

    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameMetadata)) {
            return false;
        }
        FrameMetadata other = (FrameMetadata) o;
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        return rotation == other.rotation;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so for width 640, height 480 and rotation 90
        // this gives (640*31+480)*31+90 = 20320*31+90 = 630010; equal objects always hash alike
        // because the same three fields feed both methods.
        int result = Integer.hashCode(width);
        result = result * 31 + Integer.hashCode(height);
        return result * 31 + Integer.hashCode(rotation);
    }

    @Override
    public String toString() {
        return "FrameMetadata(width=" + width + ", height=" + height + ", rotation=" + rotation + ')';
    }
}
