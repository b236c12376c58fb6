package fr.elrarel.network;

/**
 * Interface to handle errors in loader
 *
 */
public interface LoaderCallback {

	default void onError() {
		onConnectionFailed();
	}
	default void onNotFound() {
		onConnectionFailed();
	}
	void onNoConnection();
	void onConnectionFailed();
	void onRequestFinished();
}
