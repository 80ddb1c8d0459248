/*
 * Declares the environment settings the app reads: its own API, gateway, auth, doc and web URLs,
 * client ID and secret, other service URLs and tokens, and one FirebaseConfig per supported
 * country. Implementations supply every value; this interface fixes only the getters.
 */
package co.galnoro.core;

public interface AppConfigs {
  public abstract String getGalnoroApiUrl();

  public abstract String getGalnoroGatewayUrl();

  public abstract String getGalnoroAuthUrl();

  public abstract String getGalnoroDocUrl();

  public abstract String getGalnoroWebUrl();

  public abstract String getGalnoroAuthCallbackUrl();

  public abstract String getGalnoroClientId();

  public abstract String getGalnoroClientSecret();

  public abstract String getOmiseUrl();

  public abstract String getOmiseToken();

  public abstract String getXenditUrl();

  public abstract String getMeiliSearchUrl();

  public abstract String getSendbirdAppId();

  public abstract String getMobileAppConfigUrl();

  public abstract FirebaseConfig getThailandFirebaseConfigs();

  public abstract FirebaseConfig getIndonesiaFirebaseConfig();

  public abstract FirebaseConfig getVietnamFirebaseConfig();
}
