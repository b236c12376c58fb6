package fr.elrarel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaProduct {

	@SerializedName(value = "codeGTIN")
	private String codeGTIN;
	
	@SerializedName(value = "codeCIP")
	private String codeCIP;

	@Expose
	private String nom;

	@Expose
	private String urlImage;

	@Expose
	private String lienElrarel;
	
	@Expose
	private String prixMin;
	
	public MetaProduct() { }
	
	public MetaProduct(Product product) {
		codeGTIN = product.getCodeGTIN();
		codeCIP = product.getCodeCIP();
		nom = product.getNom();
		urlImage = product.getImage();
		lienElrarel = product.getLienProduit();
		prixMin = product.getPrix().replace('.' , ',');
	}

	/**
	 * @return the codeGTIN
	 */
	public String getCodeGTIN() {
		return codeGTIN;
	}

	/**
	 * @param codeGTIN the codeGTIN to set
	 */
	public void setCodeGTIN(String codeGTIN) {
		this.codeGTIN = codeGTIN;
	}

	/**
	 * @return the codeCIP
	 */
	public String getCodeCIP() {
		return codeCIP;
	}

	/**
	 * @param codeCIP the codeCIP to set
	 */
	public void setCodeCIP(String codeCIP) {
		this.codeCIP = codeCIP;
	}

	/**
	 * @return the nom
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * @param nom the nom to set
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * @return the urlImage
	 */
	public String getUrlImage() {
		return urlImage;
	}

	/**
	 * @param urlImage the urlImage to set
	 */
	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	/**
	 * @return the lienElrarel
	 */
	public String getUrlElrarel() {
		return lienElrarel;
	}

	/**
	 * @param lienElrarel the lienElrarel to set
	 */
	public void setUrlElrarel(String lienElrarel) {
		this.lienElrarel = lienElrarel;
	}
	
	/**
	 * @return the prixMini
	 */
	public String getPrixMini() {
		return prixMin;
	}
	
	/**
	 * @param prixMini the prixMini to set
	 */
	public void setPrixMini(String prixMini) {
		this.prixMin = prixMini;
	}
}
