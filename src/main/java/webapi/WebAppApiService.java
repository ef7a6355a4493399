package webapi;

/**
 * The web-app gateway's calls (Retrofit); the H5 container makes none of them yet.
 */
public interface WebAppApiService {
}
