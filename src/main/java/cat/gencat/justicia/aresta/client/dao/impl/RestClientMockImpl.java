package cat.gencat.justicia.aresta.client.dao.impl;

import cat.gencat.justicia.aresta.client.dao.RestClientMock;

import org.springframework.stereotype.Component;

/**
 * La classe <code>RestClientMockImpl.java</code> és una implementació
 * de la interfície <code>RestClientMock</code>.
 *
 */
@Component
public class RestClientMockImpl implements RestClientMock {
}
