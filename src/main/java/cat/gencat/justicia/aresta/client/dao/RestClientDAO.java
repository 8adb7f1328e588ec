package cat.gencat.justicia.aresta.client.dao;

/**
 * La classe <code>RestClientDAO</code> defineix
 * el client REST.
 *
 */
public interface RestClientDAO {
}
