package main.Global.billetBlog;

import java.awt.image.BufferedImage;

/**
 * One GIF frame with its display time in hundredths of a second. getDelayInMs counts 10 ms per
 * unit, so 5 gives 50.
 */
public class FrameWithDelay {
    public BufferedImage image;
    public int delayTimeCs; // en centièmes de seconde

    public FrameWithDelay() {
		super();
	}

	public FrameWithDelay(BufferedImage image, int delayTimeCs) {
        this.image = image;
        this.delayTimeCs = delayTimeCs;
    }

    public int getDelayInMs() {
        return delayTimeCs * 10; // conversion en ms : 1 cs = 10 ms
    }
}
