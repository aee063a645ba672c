/*
 * Turns NFC intents into offer codes. handleIntent reads the first NDEF message in the intent,
 * takes its first text record and hands on the text unless it equals the last code. stop and reset
 * switch tag reading off and on, and reset also forgets the last code so that it can be handed on
 * again.
 */
package loyalty.app.lib.modules.offers.scanning.ui;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads offer codes from NFC tags. Tags reach the activity through its manifest filter and
 * onNewIntent; each new code is handed on once, until reset.
 */
public class ScanningManager {

    private final boolean nfc;
    private boolean stopped;
    private String lastCode;

    /**
     * With nfc false, handleIntent ignores every intent, whatever stop and reset do.
     */
    public ScanningManager(Activity activity, boolean nfc) {
        this.nfc = nfc;
    }

    public void handleIntent(Intent intent, Function1<? super String, Unit> onCode) {
        // Intents without NDEF messages, such as an ordinary launch, have no such extra and are
        // ignored.
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (!nfc || stopped || messages == null) {
            return;
        }
        // Only the first message is read. Records are searched in order and the first text record
        // decides; if its code equals the last one, nothing is handed on and later records are not
        // tried.
        for (NdefRecord record : ((NdefMessage) messages[0]).getRecords()) {
            String code = textOf(record);
            if (code != null) {
                if (!code.equals(lastCode)) {
                    lastCode = code;
                    onCode.invoke(code);
                }
                return;
            }
        }
    }

    /** Forgets the last code and takes tags again. */
    public void reset() {
        lastCode = null;
        stopped = false;
    }

    /** Takes no tags until reset. */
    public void stop() {
        stopped = true;
    }

    /** The text of an NDEF text record: status byte, language code, then the text. */
    private static String textOf(NdefRecord record) {
        // Anything other than a well-known text record gives null, so handleIntent moves on to the
        // next record.
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN || !Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        byte[] payload = record.getPayload();
        // The status byte's low six bits give the language code's length, and its top bit gives
        // the encoding: 0 for UTF-8, 1 for UTF-16. For example, the payload 0x02 'e' 'n' 'A' 'B'
        // 'C' yields "ABC" from offset 3 with length 6 − 1 − 2 = 3.
        int languageLength = payload[0] & 0x3F;
        Charset charset = (payload[0] & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, charset);
    }
}
