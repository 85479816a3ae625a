/*
 * Keeps an animated image as a file name and a list of frames with per-frame delays, and writes it
 * back out as a GIF. ecrireGif joins the destination folder and name and hands the frames to
 * saveGifFromFrames, which streams them through an ImageIO GIF writer. updateGifMetadata sets each
 * frame's delay in its metadata before that frame is written. The extension is recomputed from the
 * name in the constructor and in setName.
 */
package main.Global.billetBlog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NodeList;

public class GifOdt {

	private String Name="";
	private List<FrameWithDelay> content=new ArrayList<FrameWithDelay>();
	private String extension="";
	
	
	public GifOdt() {
		super();
	}
	
	

	public GifOdt(String name, List<FrameWithDelay> content) {
		super();
		Name = name;
		this.content = content;
		this.extension=getExtension(Name);
	}

	
	/**
	 * Returns the text after the last dot only when that dot is inside the final path segment and
	 * is not the last character: "img/photo.png" gives "png", while "dir.v2/file" and "file." give
	 * "".
	 */
	public String getExtension(String cheminFichier) {
        if (cheminFichier == null) {
            return "";
        }

        int lastDot = cheminFichier.lastIndexOf('.');
        int lastSeparator = Math.max(cheminFichier.lastIndexOf('/'), cheminFichier.lastIndexOf('\\')); // Gère Unix et Windows
       
        if (lastDot > lastSeparator && lastDot != -1 && lastDot < cheminFichier.length() - 1) {
            return cheminFichier.substring(lastDot + 1);
        }

        return ""; // Aucun point ou nom de fichier juste après le slash
    }
	
	
	
	 /**
	  * Only IOException is caught and printed; an empty frame list still throws
	  * IllegalArgumentException to the caller.
	  */
	 public void ecrireGif( String cheminDestination) {
		 try {
			saveGifFromFrames(cheminDestination+"/"+Name, content);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	
	
	/**
	 * Frames are written in list order as one sequence. The stream is closed by try-with-resources
	 * and the writer is disposed in finally, even when a frame fails.
	 */
	public void saveGifFromFrames(String outputPath, List<FrameWithDelay> frames) throws IOException {
        if (frames == null || frames.isEmpty()) {
            throw new IllegalArgumentException("La liste de frames est vide.");
        }

        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("gif");
        if (!writers.hasNext()) {
            throw new IllegalStateException("Aucun writer GIF disponible.");
        }

        ImageWriter writer = writers.next();
        File outputFile = new File(outputPath);

        try (ImageOutputStream output = ImageIO.createImageOutputStream(outputFile)) {
            writer.setOutput(output);
            writer.prepareWriteSequence(null);

            for (FrameWithDelay frame : frames) {
                BufferedImage image = frame.image;
                int delayCs = frame.delayTimeCs; // en centièmes de seconde

                IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), null);
                metadata = updateGifMetadata(metadata, delayCs);
                writer.writeToSequence(new IIOImage(image, null, metadata), null);
            }

            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
    }

    /**
     * Edits the native metadata tree: removes the first existing GraphicControlExtension, if any,
     * and appends a new one with the delay in hundredths of a second, no disposal and no
     * transparency. The tree is then written back with setFromTree; a delay of 10 means 0.1 s
     * before the next frame.
     */
    private IIOMetadata updateGifMetadata(IIOMetadata metadata, int delayCs) throws IOException {
        String metaFormat = metadata.getNativeMetadataFormatName();
        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(metaFormat);

        // Créer GraphicControlExtension
        IIOMetadataNode gce = new IIOMetadataNode("GraphicControlExtension");
        gce.setAttribute("disposalMethod", "none");
        gce.setAttribute("userInputFlag", "FALSE");
        gce.setAttribute("transparentColorFlag", "FALSE");
        gce.setAttribute("delayTime", Integer.toString(delayCs));
        gce.setAttribute("transparentColorIndex", "0");

        // Supprimer ancien GraphicControlExtension si nécessaire
        NodeList existing = root.getElementsByTagName("GraphicControlExtension");
        if (existing.getLength() > 0) {
            root.removeChild(existing.item(0));
        }

        root.appendChild(gce);
        metadata.setFromTree(metaFormat, root);
        return metadata;
    }
	
	

	public String getName() {
		return Name;
	}

	
	public String geteExtension() {
		return extension;
	}



	public void setName(String name) {
		Name = name;
		this.extension=getExtension(Name);
	}

	
	
	
}
