/*
 * Passes document lookups and barcode queries straight to the repository and adds no logic of its
 * own; results, including a null barcode or an empty mask list, come back unchanged.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.model.projection.MascaraCodigoBarras;
import br.org.bratelix.websupport.repository.DocumentoBratelixRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DocumentoBratelixService {

    @Autowired
    private DocumentoBratelixRepository repository;

    public Optional<DocumentoBratelix> buscaPorId(Integer id) {
        return this.repository.findById(id);
    }

    /**
     * This method and buscarCodigoBarras end in the same SQL call, so they return the same value
     * for the same arguments.
     */
    public String buscaCodigoBarra(Integer idDocumento, String grupoParametros) {
        return repository.findCodigoBarraByDocumentoAndGrupoParametro(idDocumento, grupoParametros);
    }

    public String buscarCodigoBarras(Integer idDocumento, String parametros) {
        return repository.findCodBarras(idDocumento, parametros);
    }

    /**
     * Masks arrive ordered by NU_ORDEM, as the repository query sets.
     */
    public List<MascaraCodigoBarras> listarMascarasDocumentoBratelix(Integer idDocumento) {
        return repository.findMascaras(idDocumento);
    }
}
