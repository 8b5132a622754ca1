/*
 * Creates transport interactors for one set of supported encodings. The encodings set, the
 * transport target and the runtime are fixed at construction. Each create call copies them into a
 * new ContactsInteractor along with the caller's name and transformer.
 */
package encoder.registry;

import app.contacts.ContactsInteractor;
import app.encoding.AboutScreenBindingBase;
import app.encoding.EmitContinuation;
import app.encoding.SendBlock;

import java.util.Set;

public final class EncodingFactory implements SendBlock {

    public final Set encodings;
    public final ArticleTarget transport;
    public final TransportRuntime runtime;

    public EncodingFactory(Set encodings, ArticleTarget transport, TransportRuntime runtime) {
        this.encodings = encodings;
        this.transport = transport;
        this.runtime = runtime;
    }

    public final ContactsInteractor create(String name, EmitContinuation encoding, AboutScreenBindingBase transformer) {
        // Membership uses Set.contains, so an encoding matches by equals, not by identity.
        if (this.encodings.contains(encoding)) {
            ContactsInteractor interactor = new ContactsInteractor();
            interactor.transport = this.transport;
            interactor.name = name;
            interactor.encoding = encoding;
            interactor.transformer = transformer;
            interactor.runtime = this.runtime;
            return interactor;
        }
        // The message lists the whole supported set to show what would have been accepted.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings));
    }
}
