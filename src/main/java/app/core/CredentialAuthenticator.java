/*
 * Answers every java.net authentication challenge with the one username and password given at
 * construction; nothing varies by host, scheme or prompt.
 */
package app.core;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class CredentialAuthenticator extends Authenticator
{
    /** The username for authentication. */
    final String username;
    /** The password for authentication. */
    final String password;

    public CredentialAuthenticator(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication()
    {
        // A null password fails here with NullPointerException, not in the constructor.
        return new PasswordAuthentication(this.username, this.password.toCharArray());
    }
}
