/*
 * Fingerprint authentication backed by an AES key in the Android keystore. The constructor opens
 * the keystore and key generator, and initKey creates the key if needed and prepares the cipher
 * that authenticate wraps in a CryptoObject. Call initKey before authenticate, because the cipher
 * stays unset until then. initKey also sets two flags that later calls consult: keyInvalidated
 * makes authenticate report onFingerprintChanged instead of scanning, and available feeds
 * isFingerprintAvailable. While a scan runs a dialog is shown; it closes on error, success or
 * cancel, and stays open after a non-matching finger so the user can retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.fenmero.rice.android.RiceApp;

public class FingerprintAuthImpl implements FingerprintAuthenticator {
  public final String tag = "FingerprintManagerImp";
  /**
   * Set by initKey when the key was invalidated; it is cleared again at the start of the next
   * initKey call.
   */
  public boolean keyInvalidated;
  /**
   * Cleared when the key parameters are rejected, which makes isFingerprintAvailable return false.
   */
  public boolean available = true;
  public KeyGenerator keyGenerator;
  public KeyStore keyStore;
  public Cipher cipher;
  public final FingerprintManagerCompat fingerprintManager;
  public FingerprintDialog fingerprintDialog;
  public CancellationSignal cancellationSignal;

  public FingerprintAuthImpl() throws RuntimeException {
    fingerprintManager = FingerprintManagerCompat.from(RiceApp.getAppContext());
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      // The Android keystore must be loaded, with a null parameter, before any key can be read or
      // generated.
      keyStore.load(null);
      keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
    } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
        | CertificateException | IOException e) {
      String message = "FingerprintManagerImp: " + e.getMessage();
    }
  }

  @Override
  public void authenticate(Context context, AuthResultListener listener) {
    // Once the key is invalidated, the cipher cannot be used, so the listener is told the enrolled
    // fingerprints changed and no scan starts.
    if (keyInvalidated) {
      listener.onFingerprintChanged();
    } else {
      // A cancelled CancellationSignal stays cancelled, so each scan gets a fresh one.
      cancellationSignal = new CancellationSignal();
      showDialog(context);
      fingerprintManager.authenticate(new FingerprintManagerCompat.CryptoObject(cipher), 0, cancellationSignal,
          new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
          super.onAuthenticationError(errorCode, errString);
          cancelDialog();
          listener.onError(errorCode, String.valueOf(errString));
        }

        @Override
        public void onAuthenticationFailed() {
          super.onAuthenticationFailed();
          // A non-matching finger leaves the dialog open and the scan running, so the user can try
          // again.
          listener.onFailed();

        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
          super.onAuthenticationHelp(helpMsgId, helpString);
          listener.onHelp(helpMsgId, String.valueOf(helpString));
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
          super.onAuthenticationSucceeded(result);
          // The dialog is closed before the listener runs, so a listener that opens new UI does
          // not find this dialog still showing.
          cancelDialog();
          listener.onSucceeded();
        }
      }, null);
    }
  }

  @Override
  public void deleteKey() {
    try {
      // After the entry is removed, the next initKey call finds no key and generates a new one.
      keyStore.deleteEntry("com.nestia.android.uikit.biometric.CryptoObjectHelper");
    } catch (KeyStoreException e) {
      String msg = "deleteKey --> " + e.getMessage();
    }
  }

  @Override
  public boolean hasEnrolledFingerprints() {
    return fingerprintManager.hasEnrolledFingerprints();
  }

  @Override
  public void cancel() {
    if (cancellationSignal != null) {
      cancellationSignal.cancel();
    }
    cancelDialog();
  }

  @Override
  public boolean isFingerprintAvailable() {
    // Both the flag set by initKey and the hardware must be present.
    return available && fingerprintManager.isHardwareDetected();
  }


  @Override
  public void initKey(boolean forceGenerate) {
    String msg = "initKey-->" + forceGenerate;
    // Both flags are reset first, so a later successful call clears failures recorded by an
    // earlier one.
    keyInvalidated = false;
    available = true;
    try {
      Key key = keyStore.getKey("com.nestia.android.uikit.biometric.CryptoObjectHelper", null);
      if (key == null) {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
            "com.nestia.android.uikit.biometric.CryptoObjectHelper",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          // From Android N on, enrolling a new fingerprint invalidates the key; the next
          // cipher.init then throws KeyPermanentlyInvalidatedException, which sets keyInvalidated.
          builder.setInvalidatedByBiometricEnrollment(true);
        }
        keyGenerator.init(builder.build());
        keyGenerator.generateKey();
        // The key is read back from the keystore after generation so the rest of the method uses
        // the stored entry.
        key = keyStore.getKey("com.nestia.android.uikit.biometric.CryptoObjectHelper", null);
      }
      cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key);
    } catch (KeyPermanentlyInvalidatedException ke) {
      String msg1 = "KeyPermanentlyInvalidatedException:-->" + ke.getMessage();
      keyInvalidated = true;
    } catch (InvalidAlgorithmParameterException ivpe) {
      String msg1 = "updateKey-InvalidAlgorithmParameterException-->" + ivpe.getMessage();
      available = false;
    } catch (Exception e) {
      e.printStackTrace();
      String msg1 = "updateKey-Exception-->" + e.getMessage();
    }
  }

  public final void cancelDialog() {
    if (fingerprintDialog != null) {
      fingerprintDialog.cancel();
    }
  }

  public final void showDialog(Context context) {
    fingerprintDialog = new FingerprintDialog(context);
    fingerprintDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        // Clearing the field here lets cancelDialog and the negative button skip a dialog that is
        // already gone.
        fingerprintDialog = null;
      }
    });
    fingerprintDialog.setNegativeButton("", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The negative button stops the fingerprint scan as well as closing the dialog.
        if (cancellationSignal != null) {
          cancellationSignal.cancel();
        }
        if (fingerprintDialog != null) {
          fingerprintDialog.cancel();
        }
      }
    });
    fingerprintDialog.show();
  }
}
