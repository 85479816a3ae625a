/*
 * Holds one still image as a name, a decoded BufferedImage and the extension taken from the name,
 * and writes it back to a folder. It can be built from a decoded image, from raw bytes or from a
 * file path; the last two decode through convert with ImageIO. ecrireImage uses the extension as
 * the ImageIO format name, so the name decides the output format.
 */
package main.Global.billetBlog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageOdt {
	
	private String Name="";
	/**
	 * Until replaced, content is a 1x1 RGB image rather than null.
	 */
	private BufferedImage content=new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
	private String extension="";

	
	public ImageOdt()
	{
		super();
	}
	
	
	
	public ImageOdt(String name, BufferedImage content) {
		super();
		Name = name;
		this.content = content;
		this.extension=getExtension(Name);
		
	}



	/**
	 * Loads the image from a path and takes the name from the file's last path segment. Errors are
	 * printed, not thrown; a file that can't be read leaves no image, as unknown bytes do.
	 */
	public ImageOdt(String chemin) {
		super();
		File file = new File(chemin);
		byte[] imageContent=new byte[0];
		try {
			imageContent = lireImageEnBytes(chemin);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.Name=file.getName();
		this.extension=getExtension(Name);
		try {
			this.content=convert(imageContent);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Sizes the array from the file length and requires one read to fill it; a shorter read throws
	 * IOException rather than returning partial data.
	 */
	public byte[] lireImageEnBytes(String chemin) throws IOException {
	    File fichier = new File(chemin);
	    byte[] donnees = new byte[(int) fichier.length()];

	    try (FileInputStream fis = new FileInputStream(fichier)) {
	        int lu = fis.read(donnees);
	        if (lu != donnees.length) {
	            throw new IOException("Lecture incomplète du fichier : " + chemin);
	        }
	    }
	    return donnees;
	}

	


	public ImageOdt(String name, byte[] imageContent) {
		super();
		Name = name;
		this.extension=getExtension(Name);
		try {
			this.content=convert(imageContent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * ImageIO.read returns null when no reader recognises the bytes, so content can end up null.
	 */
	private BufferedImage convert(byte[] imageData) throws IOException 
	{

	    // Convertir le tableau de bytes en BufferedImage (si c'est une image)
	    ByteArrayInputStream bais = new ByteArrayInputStream(imageData);
	    BufferedImage image = ImageIO.read(bais);

	    bais.close();
	    return image;
	}

	

	 /**
	  * Same rule as GifOdt.getExtension: "photo.jpeg" gives "jpeg", and a name with no dot in its
	  * last segment gives "".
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

	 
	 
	 public  void ecrireImage( String cheminDestination) 
	 {
	        try {
	        	File outputFile = new File(cheminDestination+"/"+Name);
	        	// ImageIO.write returns false when no writer matches the extension, such as an
	        	// empty one; a null content makes it throw instead, and the catch prints that.
	        	boolean result = ImageIO.write(content, extension, outputFile);
	            if (!result) 
	            {
	                System.out.println("L'enregistrement de l'image a echoue.");
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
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

	public BufferedImage getContent() {
		return content;
	}



	public void setContent(BufferedImage content) {
		this.content = content;
	}
	
	
	
	
}
