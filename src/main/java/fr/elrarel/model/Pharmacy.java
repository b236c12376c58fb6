package fr.elrarel.model;

/**
 * Une pharmacie proche, telle que la donne l'API
 */
public class Pharmacy {

	private String nom;
	private String rue;
	private String codePostal;
	private String ville;
	private String telephone;
	private String distance;
	private String openOrClose;

	public String getNom() {
		return nom;
	}

	public String getRue() {
		return rue;
	}

	public String getCodePostal() {
		return codePostal;
	}

	public String getVille() {
		return ville;
	}

	public String getTelephone() {
		return telephone;
	}

	/**
	 * @return la distance en kilomètres
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * @return "1" si ouverte, "0" si fermée
	 */
	public String getOpenOrClose() {
		return openOrClose;
	}
}
