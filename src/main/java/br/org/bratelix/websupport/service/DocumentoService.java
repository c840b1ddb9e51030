/*
 * Records a link from a file to a request by delegating to the repository's native insert;
 * ArquivoService calls it right after storing a file.
 */
package br.org.bratelix.websupport.service;

import br.org.bratelix.websupport.repository.DocumentoRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DocumentoService {

    @Autowired
    private DocumentoRepository repository;

    public void vincularArquivoAoDocumento(String requerimentoId, String arquivoID, Integer tipoRequerimentoID, String codEntidade) {
        this.repository.customSave(requerimentoId, arquivoID, tipoRequerimentoID, codEntidade);
    }
}
