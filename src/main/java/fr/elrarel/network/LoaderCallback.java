package fr.elrarel.network;

/**
 * Interface to handle errors in loader
 *
 */
public interface LoaderCallback {

	void onError();
	void onNotFound();
	void onNoConnection();
}
