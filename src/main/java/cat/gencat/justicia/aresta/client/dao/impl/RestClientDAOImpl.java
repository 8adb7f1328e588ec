package cat.gencat.justicia.aresta.client.dao.impl;

import cat.gencat.justicia.aresta.client.dao.RestClientDAO;

import org.springframework.stereotype.Component;

/**
 * La classe <code>RestClientDAOImpl.java</code> és una implementació
 * de la interfície <code>RestClientDAO</code>.
 *
 */
@Component
public class RestClientDAOImpl implements RestClientDAO {
}
