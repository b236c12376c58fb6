package fr.elrarel.model;

import com.google.gson.annotations.Expose;

public class Product {

	@Expose
	private String lienProduit;

	@Expose
	private String lienPrix;

	/**
	 * Prices and the reimbursement rate are kept as the text the server sends, with no numeric
	 * parsing here.
	 */
	@Expose
	private String prix;

	/**
	 * Each Site stays null when its key is absent from the JSON.
	 */
	@Expose
	private Site siteMieuxNote;

	@Expose
	private Site siteMoinsCher;

	@Expose
	private Site siteProche;

	@Expose
	private String codeCIP;

	@Expose
	private String codeGTIN;

	/**
	 * ProductLoader treats a missing or empty nom as an unknown product and reports onNotFound.
	 */
	@Expose
	private String nom;

	@Expose
	private String image;

	@Expose
	private String substanceActive;

	@Expose
	private String conditionnement;

	@Expose
	private String prixOfficiel;

	@Expose
	private String tauxRemboursement;

	/**
	 * Boxed so that an absent key stays null rather than becoming false, so callers must handle
	 * null.
	 */
	@Expose
	private Boolean isSurOrdonnance;

	public String getLienProduit() {
		return lienProduit;
	}

	public void setLienProduit(String lienProduit) {
		this.lienProduit = lienProduit;
	}

	public String getLienPrix() {
		return lienPrix;
	}

	public void setLienPrix(String lienPrix) {
		this.lienPrix = lienPrix;
	}

	/**
	 * @return the prix
	 */
	public String getPrix() {
		return prix;
	}

	/**
	 * @param prix the prix to set
	 */
	public void setPrix(String prix) {
		this.prix = prix;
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
	 * @return the image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * @return the substanceActive
	 */
	public String getSubstanceActive() {
		return substanceActive;
	}

	/**
	 * @param substanceActive the substanceActive to set
	 */
	public void setSubstanceActive(String substanceActive) {
		this.substanceActive = substanceActive;
	}

	/**
	 * @return the conditionnement
	 */
	public String getConditionnement() {
		return conditionnement;
	}

	/**
	 * @param conditionnement the conditionnement to set
	 */
	public void setConditionnement(String conditionnement) {
		this.conditionnement = conditionnement;
	}

	/**
	 * @return the prixOfficiel
	 */
	public String getPrixOfficiel() {
		return prixOfficiel;
	}

	/**
	 * @param prixOfficiel the prixOfficiel to set
	 */
	public void setPrixOfficiel(String prixOfficiel) {
		this.prixOfficiel = prixOfficiel;
	}

	/**
	 * @return the tauxRemboursement
	 */
	public String getTauxRemboursement() {
		return tauxRemboursement;
	}

	/**
	 * @param tauxRemboursement the tauxRemboursement to set
	 */
	public void setTauxRemboursement(String tauxRemboursement) {
		this.tauxRemboursement = tauxRemboursement;
	}

	/**
	 * @return the isSurOrdonnance
	 */
	public Boolean getIsSurOrdonnance() {
		return isSurOrdonnance;
	}

	/**
	 * @param isSurOrdonnance the isSurOrdonnance to set
	 */
	public void setIsSurOrdonnance(Boolean isSurOrdonnance) {
		this.isSurOrdonnance = isSurOrdonnance;
	}

	public Site getSiteMoinsCher() {
		return siteMoinsCher;
	}

	public void setSiteMoinsCher(Site siteMoinsCher) {
		this.siteMoinsCher = siteMoinsCher;
	}

	public Site getSiteMieuxNote() {
		return siteMieuxNote;
	}

	public void setSiteMieuxNote(Site siteMieuxNote) {
		this.siteMieuxNote = siteMieuxNote;
	}

	public Site getSiteProche() {
		return siteProche;
	}

	public void setSiteProche(Site siteProche) {
		this.siteProche = siteProche;
	}
}
